/*
 * Dagger members injector that fills PosternActivity's two @Inject fields from providers.
 * injectMembers takes one instance from each provider per call and hands it to the matching static
 * setter, which writes the package-private field directly.
 */
package com.melsatra.mynetvue4.ui.tests;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceNodeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosternActivity_MembersInjector implements MembersInjector<PosternActivity> {
    private final Provider<AmazonClientManager> clientManagerProvider;
    private final Provider<DeviceNodeManager> nodeManagerProvider;

    public PosternActivity_MembersInjector(
            Provider<AmazonClientManager> clientManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider) {
        this.clientManagerProvider = clientManagerProvider;
        this.nodeManagerProvider = nodeManagerProvider;
    }

    public static MembersInjector<PosternActivity> create(
            Provider<AmazonClientManager> clientManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider) {
        return new PosternActivity_MembersInjector(
                clientManagerProvider,
                nodeManagerProvider);
    }

    /**
     * Provider.get is called anew for each injected activity, so whether instances are shared is
     * decided by the providers.
     */
    @Override
    public void injectMembers(PosternActivity instance) {
        injectClientManager(instance, clientManagerProvider.get());
        injectNodeManager(instance, nodeManagerProvider.get());
    }

    /**
     * Writes the field directly, which works because the field is package-private and this class
     * shares its package.
     */
    public static void injectClientManager(
            PosternActivity instance, AmazonClientManager clientManager) {
        instance.clientManager = clientManager;
    }

    public static void injectNodeManager(
            PosternActivity instance, DeviceNodeManager nodeManager) {
        instance.nodeManager = nodeManager;
    }
}
