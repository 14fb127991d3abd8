/*
 * Spinner listener that turns a chosen position into a RendererType and applies it to a VideoView,
 * after telling the renderer-mode adapter which item is selected. The wall flag given at
 * construction decides what position 1 means for the listener's whole life.
 */
package com.melsatra.client.player.test;

import android.view.View;
import android.widget.AdapterView;

import com.melsatra.client.player.NvRendererModeAdapter;
import com.melsatra.client.player.VideoView;
import com.melsatra.client.glutils.RendererType;

public class NvRendererModeItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private NvRendererModeAdapter adapter;
    private VideoView videoView;
    private boolean isOnWall;
    
    NvRendererModeItemSelectedListener(NvRendererModeAdapter adapter, VideoView videoView, boolean isOnWall) {
        this.adapter = adapter;
        this.videoView = videoView;
        this.isOnWall = isOnWall;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
            long id) {
        // Only 3D-capable views react; otherwise a selection changes neither the renderer nor the
        // adapter's selected item.
        if(videoView.isSupport3D()){
            RendererType type = RendererType.SIMPLE;
            switch(position){
            //Pano
            case 0: 
                type = RendererType.SIMPLE;
                break;
            //Split or stretch   
            case 1: 
                // For example, position 1 gives STRETCH when isOnWall is true and SPLIT when it is
                // false.
                type = isOnWall ? RendererType.STRETCH : RendererType.SPLIT;
                break;
            //Ring   
            case 2: 
                type = RendererType.CYLINDER;
                break;
            // Positions past 2 fall back to SIMPLE, the same as position 0.
            default:
                type = RendererType.SIMPLE;
                break;
            }
            adapter.updateSelectedItem(position);
            videoView.switchRenderer(type);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
}
