package com.melsatra.mynetvue4;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout that the app's binding mappers know (the AndroidX app mapper with the mappers it
 * depends on, then the support-library mapper of the older bindings) inflates through DataBindingUtil
 * into a binding: the layout has the root tag the mapper checks, and the views, types and tags its
 * BindingImpl reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {
    /**
     * The older camera player's support bindings (NvUiCameraPlayerOSDView, NvUiCameraPlayerCommonButton)
     * read the same layouts as the device player's AndroidX bindings, with other root and widget
     * classes: one layout file serves the device player. The full-screen player's and the video
     * detail's player fragment needs its own screen (a BaseActivity) as host.
     */
    private static final Set<String> NOT_HERE = Set.of("activity_camera_media_player",
            "view_camera_player_doorbell_bottom_bar", "view_camera_player_live_bottom_bar",
            "activity_simple_player_fullscreen", "activity_history_ring_detail");

    /** A screen in its created state to inflate in, as the app's screens do in onCreate. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Context context = Robolectric.buildActivity(Host.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<DataBinderMapper> mappers = new ArrayList<>();
        collect(new DataBinderMapperImpl(), mappers);
        android.databinding.DataBinderMapperImpl supportMapper = new android.databinding.DataBinderMapperImpl();

        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field field : R.layout.class.getFields()) {
            String tag = "layout/" + field.getName() + "_0";
            int layoutId = field.getInt(null);
            boolean known = false;
            for (DataBinderMapper mapper : mappers) {
                known |= mapper.getLayoutId(tag) == layoutId;
            }
            if (!known && supportMapper.getLayoutId(tag) != layoutId || NOT_HERE.contains(field.getName())) {
                continue;
            }
            checked++;
            try {
                Object binding = known
                        ? DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false)
                        : android.databinding.DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(field.getName() + ": no binding");
                }
            } catch (RuntimeException | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertTrue("no layouts mapped", checked > 0);
        assertTrue(failures.size() + " of " + checked + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void collect(DataBinderMapper mapper, List<DataBinderMapper> into) {
        into.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            collect(dependency, into);
        }
    }
}
