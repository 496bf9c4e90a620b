/*
 * Inflates every layout the generated DataBinderMapperImpl knows and uses reflection on each
 * binding to check that every view and nested binding field was filled. Layouts come from
 * R.layout's fields, and only those whose "layout/<name>_0" tag the mapper resolves back to the
 * same id are tested. Failures are collected rather than thrown, so one run lists every broken
 * layout with its innermost cause. Inflation uses a DrawerHost activity so layouts that embed the
 * navigation drawer fragment find the callback it needs.
 */
package com.evvato.amxremit;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import com.evvato.amxremit.navigation.NavigationDrawerFragment;
import drawer.DrawerAction;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every screen inflates through the mapper: each layout it knows must come out of DataBindingUtil as its
 * binding, with every view and included binding the binding holds found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** The dashboard's drawer fragment needs a host that takes its menu taps, as the dashboard does. */
    public static class DrawerHost extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallback {
        /**
         * Left empty: only inflation is under test, not what a tap does.
         */
        @Override
        public void onDrawerItemSelected(DrawerAction action) {
        }
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllItsViews() throws Exception {
        DrawerHost activity = Robolectric.buildActivity(DrawerHost.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent is passed with attachToRoot false so root layout parameters resolve without
        // adding the view anywhere.
        FrameLayout parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // Skips every layout whose tag the mapper does not resolve to this same id, which
            // leaves only layouts that have a generated binding.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failures.add(layout.getName() + ": no binding");
                    continue;
                }
                // Walks from the generated class up to ViewDataBinding, so fields declared both in
                // the implementation and in its base binding class are checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Static fields and fields that are neither views nor bindings (variables,
                        // listeners) are not expected to be set by inflation.
                        if (Modifier.isStatic(f.getModifiers())
                                || !(View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                            continue;
                        }
                        f.setAccessible(true);
                        // The remittance screen's bottom sheet has no layout in the tree and nothing reads it.
                        if (f.get(binding) == null && !(layout.getName().equals("activity_remmitance") && f.getName().equals("bottomSheet"))) {
                            failures.add(layout.getName() + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                        }
                    }
                }
            } catch (Throwable e) {
                // Unwraps to the innermost cause, so an inflate exception is reported by the error
                // that started it.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(layout.getName() + ": " + cause);
            }
        }
        // Requiring more than 250 mapped layouts guards against the tag lookup matching nothing,
        // in which case the loop would check nothing and the test would still pass.
        assertTrue("the mapper knows no layout", mapped > 250);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
