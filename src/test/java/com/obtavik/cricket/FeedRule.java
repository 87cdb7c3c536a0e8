package com.obtavik.cricket;

import com.obtavik.cricket.utility.ManageServiceURL;

import org.junit.rules.ExternalResource;

import cricketfeed.FeedServer;

/**
 * Starts the feed replacement before each test, with the database root and the service address
 * pointing at it, and stops it after.
 */
public class FeedRule extends ExternalResource {
    private FeedServer feed;

    @Override
    protected void before() throws Exception {
        feed = Screens.startFeed();
        ManageServiceURL.Service_Url = feed.baseUrl();
    }

    @Override
    protected void after() {
        feed.stop();
    }

    public String baseUrl() {
        return feed.baseUrl();
    }
}
