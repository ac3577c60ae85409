// Stand-in for the gun mod's reload tracker, the mixin's target.
package com.mrcrayfish.guns.common;

public class ReloadTracker {
}
