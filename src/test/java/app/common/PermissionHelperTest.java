package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void eitherLocationPermissionCountsAsLocation() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PermissionHelper.instance.hasLocationPermission(app));
        assertFalse(PermissionChecker.hasPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(PermissionHelper.instance.hasLocationPermission(app));
        assertFalse(PermissionChecker.check(app, Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(PermissionChecker.checkPermission(app, Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
