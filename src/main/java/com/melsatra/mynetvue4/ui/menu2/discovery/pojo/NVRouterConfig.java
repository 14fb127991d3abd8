package com.melsatra.mynetvue4.ui.menu2.discovery.pojo;

/**
 * The options a discovery page sends with a review: the activity, the user's score and the score
 * above which the review counts as good, and the page to open.
 */
public class NVRouterConfig {
    public String activityId;
    public int userScore;
    public int goodScore;
    public String routerURL;
}
