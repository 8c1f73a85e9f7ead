/*
 * Boots the app under Robolectric and uses reflection to check every field of each nested class of
 * R against the resources it resolves to. It then checks the manifest label, icon and theme, the
 * dev server address and the splash theme's colors.
 */
package ma.carsys.agent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void bootsWithEveryResourceOfR() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    int count = 0;
    // Each nested class is one resource type, such as string or style; its fields are static, so
    // getInt(null) reads the id.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names with dots, such as Theme.App.SplashScreen, appear in R with underscores.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // This total must change whenever a resource is added or removed.
    assertEquals(39, count);

    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("CarSys Agent", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("localhost:8081", app.getString(R.string.react_native_dev_server_ip)
        + ":" + res.getInteger(R.integer.react_native_dev_server_port));

    // Results follow the attribute array's order, so colorPrimary is index 0 and windowBackground
    // is index 1.
    TypedArray splash = res.newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen,
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    assertEquals(app.getColor(R.color.colorPrimary), splash.getColor(0, 0));
    assertEquals(app.getColor(R.color.splashscreen_background), splash.getColor(1, 0));
    splash.recycle();
  }
}
