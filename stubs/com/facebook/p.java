// Stand-in for Facebook's graph response under its short name (a sign-in service, not rebuilt here).
package com.facebook;

/**
 * Carries nothing here; Facebook's GraphResponse holds the reply and any error.
 */
public class p {
}
