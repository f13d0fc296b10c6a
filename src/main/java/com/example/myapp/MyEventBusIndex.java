/*
 * Maps each subscriber class to a prebuilt list of its event-handling methods, so EventBus can
 * register those classes without scanning them by reflection. The static block fills one shared
 * map once, at class load, through putIndex, and getSubscriberInfo only reads it afterwards. Each
 * entry names a handler method and the event class it takes, and the longer form also gives its
 * thread mode, priority and sticky flag.
 */
package com.example.myapp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class and filled only during static initialization, which the JVM runs
     * once before any read, so later lookups need no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument asks EventBus to also look up index entries for superclasses.
        // Two-argument SubscriberMethodInfo entries use the EventBus defaults: POSTING thread,
        // priority 0, not sticky. The five-argument entries here differ only by being sticky, so
        // the last posted event of that type is delivered as soon as the subscriber registers.
        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.record.RecordedClassPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFavoriteChangeEvent", com.lorderel.data.models.event.FavoriteChangeEvent.class),
            new SubscriberMethodInfo("onWatchChangeEvent", com.lorderel.data.models.event.WatchChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.favorites.all.FavoritesAllPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteChangeEvents", com.lorderel.data.models.event.FavoriteChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.classes.find.ClassesPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteChangeEvents", com.lorderel.data.models.event.FavoriteChangeEvent.class),
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.tips.TipsPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFilterChange", com.lorderel.data.models.event.FilterChangeEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFavoriteChangeEvents", com.lorderel.data.models.event.FavoriteChangeEvent.class),
            new SubscriberMethodInfo("onWatchChangeEvent", com.lorderel.data.models.event.WatchChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.search.SearchPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterChange", com.lorderel.data.models.event.FilterChangeEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.live.details.LiveClassPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFavoriteChangeEvent", com.lorderel.data.models.event.FavoriteChangeEvent.class),
            new SubscriberMethodInfo("onWatchChangeEvent", com.lorderel.data.models.event.WatchChangeEvent.class),
        }));

        // Here FilterChangeEvent is handled as non-sticky, unlike the sticky filter handlers of
        // the other presenters, so a filter event posted before this presenter registers is not
        // delivered to it on registration.
        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.category.CategoryPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteChangeEvent", com.lorderel.data.models.event.FavoriteChangeEvent.class),
            new SubscriberMethodInfo("onFilterChangeEvent", com.lorderel.data.models.event.FilterChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.user.profile.ProfilePresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserChange", com.lorderel.data.models.event.UserChangeEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.favorites.list.FavoritesTypePresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteChangeEvents", com.lorderel.data.models.event.FavoriteChangeEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.live.list.LiveClassesPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaymentChange", com.lorderel.data.models.event.SuccessPaymentEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onFilterChange", com.lorderel.data.models.event.FilterChangeEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(com.lorderel.ui.screens.main.MainPresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserChange", com.lorderel.data.models.event.UserChangeEvent.class, ThreadMode.POSTING, 0, true),
        }));

    }

    /**
     * Keys on the class the info describes, so a second entry for the same class would replace the
     * first, because HashMap.put overwrites.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup is by exact class, so a subclass of an indexed presenter gets null here
        // unless it has its own entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
