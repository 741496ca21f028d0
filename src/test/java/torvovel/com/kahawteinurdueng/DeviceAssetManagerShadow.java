/*
 * Replaces AssetManager's identifier lookup under Robolectric on SDK 34 and up, so names with a
 * leading '@' resolve there as they would on a device; the rest of the lookup is still done by
 * Robolectric's own Java port.
 */
package torvovel.com.kahawteinurdueng;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Test shadow for the host, not the app: a device's getIdentifier skips a leading '@', as in
 * "@drawable/p_5", while Robolectric's Java port of that lookup does not and returns 0.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class DeviceAssetManagerShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType,
            String defPackage) {
        // Only one leading '@' is removed: "@drawable/p_5" becomes "drawable/p_5", and a name
        // without '@' passes through unchanged.
        String bare = name.startsWith("@") ? name.substring(1) : name;
        return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, bare, defType, defPackage);
    }
}
