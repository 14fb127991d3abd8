/*
 * A base credential provider in which subclasses supply the validity check, the credential read
 * and the refresh work. getCredentials refreshes first when the subclass reports invalid
 * credentials, then reads them; any exception there returns a shared session credential of empty
 * strings instead of propagating. refresh runs doRefresh under a single lock so refreshes never
 * overlap, but the validity check runs outside that lock, so threads that all see invalid
 * credentials each refresh in turn.
 */
package com.melsatra.client.amazon;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.melsatra.client.utils.Throwables;

import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class AWSCredentialsProviderTpl implements AWSCredentialsProvider {
    private final static Logger                 LOG = LoggerFactory.getLogger(AWSCredentialsProviderTpl.class.getSimpleName());
    /**
     * One instance shared by all subclasses, returned on failure so that callers still receive a
     * non-null object.
     */
    final protected static BasicSessionCredentials         IGNORE_NPE_CREDENTIAL = new BasicSessionCredentials("", "", "");
    private ReentrantLock lock = new ReentrantLock(false); //非公平锁

    abstract protected boolean isCredentialsValid();
    abstract protected AWSCredentials doGetCredentials();
    abstract protected void doRefresh();

    @Override
    public AWSCredentials getCredentials() {
        AWSCredentials credentials = null;
        try {
            if (!isCredentialsValid()) {
                refresh();
            }
            credentials = doGetCredentials();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return IGNORE_NPE_CREDENTIAL;
        }
        return credentials;
    }

    @Override
    public void refresh() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            doRefresh();
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            try {
                lock.unlock();
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }
}
