// Stand-in for Tapjoy's action request (an ad service, not rebuilt here); the project leaves its handlers empty.
package com.tapjoy;

public interface TJActionRequest {
}
