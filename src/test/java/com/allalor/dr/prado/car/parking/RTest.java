/*
 * Robolectric tests that check the generated resource class against the packaged resources: each
 * resource id resolves back to its own name, the manifest's application entry carries the expected
 * label, icon, banner, theme and services version, and the ad attribute group reads values from a
 * built attribute set.
 */
package com.allalor.dr.prado.car.parking;

import static android.content.pm.PackageManager.GET_META_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.RuntimeEnvironment.getApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (var type : R.class.getClasses()) {
            // The styleable class holds attribute arrays and indexes rather than resource ids, so
            // it cannot be resolved by getResourceName.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                // Generated names turn dots into underscores, so a field Theme_X is expected as
                // Theme.X; no other prefix is mapped back.
                var name = type.getSimpleName() + "/" + field.getName().replace("Theme_", "Theme.");
                assertEquals(R.class.getPackageName() + ":" + name, getApplication().getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void hostLoadsTheApp() throws Exception {
        var app = getApplication();
        var pm = app.getPackageManager();
        var info = pm.getApplicationInfo(app.getPackageName(), GET_META_DATA);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // The manifest metadata must equal the integer resource's value.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adViewReadsItsAttributes() {
        var array = getApplication().obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", array.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", array.getString(R.styleable.AdsAttrs_adUnitId));
        // adSizes was never added to the attribute set, so it reads as null.
        assertNull(array.getString(R.styleable.AdsAttrs_adSizes));
    }
}
