// Plain stand-in for the old AdMob SDK, which no registry serves: it fetches and shows no ad.
package com.google.ads;

public interface Ad {
}
