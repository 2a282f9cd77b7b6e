package com.google.ads;

/** Stand-in for the legacy AdMob SDK's ad request (ads are not rebuilt here): carries nothing. */
public class AdRequest {
}
