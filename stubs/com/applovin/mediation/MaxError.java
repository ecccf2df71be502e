/*
 * Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which no registry here serves:
 * a plain stand-in that lets the app run. Nothing is drawn and nothing leaves the machine.
 */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
