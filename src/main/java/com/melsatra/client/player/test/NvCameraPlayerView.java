/*
 * Custom RelativeLayout for a camera player that holds drawable resource tables for the renderer
 * and install-mode buttons, plus a spinner listener that maps a video-stream choice to a media
 * quality. Every constructor passes its arguments to the matching RelativeLayout constructor and
 * then runs the same init. That init loads the stream names from a string-array resource into an
 * ArrayAdapter and sets the spinner item and dropdown layouts on it.
 */
package com.melsatra.client.player.test;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.melsatra.android.R;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.player.NvRendererModeAdapter;
import com.melsatra.client.player.VideoView;

public class NvCameraPlayerView extends RelativeLayout {

    /**
     * Plain icons for the three cell views, in the order pano, split, ring;
     * cell_highlight_drawable keeps the same order so one index picks both the plain and the
     * highlighted icon.
     */
    private final static int[] cell_drawable = new int[] {
            R.drawable.pano_selector,
            R.drawable.split_selector,
            R.drawable.ring_selector
    };
    
    private final static int[] cell_highlight_drawable = new int[] {
            R.drawable.pano_blue,
            R.drawable.split_blue,
            R.drawable.ring_blue
    };
    
    /**
     * Wall counterpart with two entries, pano then stretch; wall_highlight_drawable pairs with it
     * by index.
     */
    private final static int[] wall_drawable = new int[] {
            R.drawable.pano_selector,
            R.drawable.stretch_selector
    };
    
    private final static int[] wall_highlight_drawable = new int[] {
            R.drawable.pano_blue,
            R.drawable.stretch_blue
    };

    /**
     * Icons for the two install modes, cell then wall, matched by index with
     * install_mode_highlight_drawables.
     */
    private final static int[] install_mode_drawables = new int[] {
            R.drawable.cell_selector,
            R.drawable.wall_selector
    };
    
    private final static int[] install_mode_highlight_drawables = new int[] {
            R.drawable.cell_blue,
            R.drawable.wall_blue
    };
    
    private VideoView videoView;
    private NvRendererModeAdapter rendererModeAdapter;
    private boolean isOnWall;

    public NvCameraPlayerView(Context context) {
        super(context);
        init(context);
    }

    public NvCameraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NvCameraPlayerView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this overload is
     * marked as requiring it.
     */
    @RequiresApi(api = 21)
    public NvCameraPlayerView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    
    /**
     * Shared by all four constructors, so any setup added here runs however the view is created or
     * inflated.
     */
    private void init(Context context) {
        final ArrayAdapter<CharSequence> stream_adapter = ArrayAdapter.createFromResource(context,
                R.array.video_stream_str_array, R.layout.simple_spinner_item);
        stream_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
    }

    private final AdapterView.OnItemSelectedListener videoStreamSelectedListener = new AdapterView.OnItemSelectedListener() {
        
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                long id) {
            ENvMediaQuality quality;
            // Position 1 maps to SD and 2 maps to HD; 0 and any other position fall through to
            // AUTO, so position 0 gives AUTO.
            switch (position) {
            case 1:
                quality = ENvMediaQuality.SD;
                break;
            case 2:
                quality = ENvMediaQuality.HD;
                break;
            default:
                quality = ENvMediaQuality.AUTO;
               break;
            }
        }
        
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            
            
        }
    }; 
    
    
}
