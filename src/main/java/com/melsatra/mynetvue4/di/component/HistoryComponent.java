/*
 * Declares the Dagger subcomponent that injects the history and event playback screens from
 * HistoryModule plus its parent's bindings. Bindings marked @HistoryScope are shared among screens
 * injected by the same component instance and rebuilt for a new one.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.scope.HistoryScope;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventActivity;
import com.melsatra.mynetvue4.ui.history.event.PlayDoorbellEventActivity;
import com.melsatra.mynetvue4.ui.history.event.PlaySmartGuardEventActivity;
import com.melsatra.mynetvue4.ui.history.event.RingDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerActivity;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivityOEMImpl;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListActivity;
import com.melsatra.mynetvue4.ui.menu2.event.MotionDaySelectActivity;

import dagger.Subcomponent;

@Subcomponent(modules = HistoryModule.class)
@HistoryScope
public interface HistoryComponent {

    void inject(HistoryActivity historyActivity);

    void inject(MotionDetailActivity motionDetailActivity);

    void inject(VideoDetailActivity videoDetailActivity);

    void inject(EventDetailActivity eventDetailActivity);

    void inject(EventDetailActivityOEMImpl eventDetailActivityOEM);

    void inject(EventListActivity eventListActivity);

    void inject(MotionDaySelectActivity motionDaySelectActivity);

    void inject(HistoryImageShowActivity historyImageShowActivity);

    /**
     * Sets only what PlayBaseEventActivity and its supertypes declare; passing a subclass through
     * this overload leaves the subclass's own fields unset.
     */
    void inject(PlayBaseEventActivity playBaseEventActivity);

    void inject(PlayDoorbellEventActivity playDoorbellEventActivity);

    void inject(PlaySmartGuardEventActivity playSmartGuardEventActivity);

    void inject(RingDetailActivity ringDetailActivity);

    void inject(RingDetailPlayerActivity ringDetailPlayerActivity);
}
