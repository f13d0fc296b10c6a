/*
 * Maps classes to ready-made helper objects through three static lookup tables that are filled
 * once, when the class is initialized, and only read afterwards. Presenter classes map to
 * view-state providers, activity and fragment classes map to lists of presenter binders, and
 * strategy classes map to strategy instances. Each getter does a single exact-class lookup in its
 * table and returns null for a class that was never registered, so a new presenter, view or
 * strategy is found only after a matching entry is added to the static block.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hand-written in place of the class the Moxy compiler generates: MvpPresenter asks it for the view
 * state of a presenter class, MvpProcessor for the binders of a view class, ViewCommands for a
 * strategy instance.
 */
public final class MoxyReflector {

    /**
     * Maps each presenter class to its view-state provider. The values are typed Object and cast
     * back to ViewStateProvider only in getViewState, so a value of another type would fail there
     * with ClassCastException, not when it is put.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Maps each view class to the binders for its presenters. Each list here holds one binder and
     * comes from Arrays.asList, so it is fixed-size and shared by every caller: add or remove on
     * it throws UnsupportedOperationException.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Maps a strategy class to one shared instance. AddToEndStrategy is the only class registered,
     * so getStrategy returns null for any other class.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Runs once during class initialization, which the JVM completes before any static getter
        // here can run, so every entry is in place before the first lookup and these plain
        // HashMaps are never written afterwards. Every provider and binder is constructed here,
        // eagerly. If one constructor throws, initialization fails with
        // ExceptionInInitializerError and later uses of this class fail with NoClassDefFoundError.
        // Keys are exact classes, so a subclass of a listed presenter gets no provider.
        sViewStateProviders.put(com.lorderel.ui.screens.feeds.add.AddFeedPresenterImpl.class, new com.lorderel.ui.screens.feeds.add.AddFeedPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.classes.archive.ArchiveClassesPresenterImpl.class, new com.lorderel.ui.screens.classes.archive.ArchiveClassesPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.category.CategoryPresenterImpl.class, new com.lorderel.ui.screens.category.CategoryPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.classes.find.ClassesPresenterImpl.class, new com.lorderel.ui.screens.classes.find.ClassesPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.favorites.all.FavoritesAllPresenterImpl.class, new com.lorderel.ui.screens.favorites.all.FavoritesAllPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.favorites.list.FavoritesTypePresenterImpl.class, new com.lorderel.ui.screens.favorites.list.FavoritesTypePresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.feeds.feed.FeedPresenterImpl.class, new com.lorderel.ui.screens.feeds.feed.FeedPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.feedback.FeedbackPresenterImpl.class, new com.lorderel.ui.screens.feedback.FeedbackPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.feeds.FeedsPresenterImpl.class, new com.lorderel.ui.screens.feeds.FeedsPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.filter.FilterPresenterImpl.class, new com.lorderel.ui.screens.filter.FilterPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordPresenterImpl.class, new com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.help.HelpPresenterImpl.class, new com.lorderel.ui.screens.help.HelpPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.invite.InvitePresenterImpl.class, new com.lorderel.ui.screens.invite.InvitePresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.levels.LevelsPresenterImpl.class, new com.lorderel.ui.screens.levels.LevelsPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.live.details.LiveClassPresenterImpl.class, new com.lorderel.ui.screens.live.details.LiveClassPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.live.list.LiveClassesPresenterImpl.class, new com.lorderel.ui.screens.live.list.LiveClassesPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.auth.login.LoginPresenterImpl.class, new com.lorderel.ui.screens.auth.login.LoginPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.main.MainPresenterImpl.class, new com.lorderel.ui.screens.main.MainPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.notifications.NotificationsPresenterImpl.class, new com.lorderel.ui.screens.notifications.NotificationsPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.onboarding.OnboardingPresenterImpl.class, new com.lorderel.ui.screens.onboarding.OnboardingPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl.class, new com.lorderel.ui.screens.subscriptions.PaymentPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.player.PlayerPresenterImpl.class, new com.lorderel.ui.screens.player.PlayerPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.user.edit.ProfileEditPresenterImpl.class, new com.lorderel.ui.screens.user.edit.ProfileEditPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.user.profile.ProfilePresenterImpl.class, new com.lorderel.ui.screens.user.profile.ProfilePresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.user.promocode.PromocodePresenterImpl.class, new com.lorderel.ui.screens.user.promocode.PromocodePresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.record.RecordedClassPresenterImpl.class, new com.lorderel.ui.screens.record.RecordedClassPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.auth.reset_password.ResetPasswordPresenterImpl.class, new com.lorderel.ui.screens.auth.reset_password.ResetPasswordPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.search.SearchPresenterImpl.class, new com.lorderel.ui.screens.search.SearchPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.auth.signup.SignUpPresenterImpl.class, new com.lorderel.ui.screens.auth.signup.SignUpPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.splash.SplashPresenterImpl.class, new com.lorderel.ui.screens.splash.SplashPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.live.stream.StreamPresenterImpl.class, new com.lorderel.ui.screens.live.stream.StreamPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.teachers.TeachersPresenterImpl.class, new com.lorderel.ui.screens.teachers.TeachersPresenterImpl$$ViewStateProvider());
        sViewStateProviders.put(com.lorderel.ui.screens.tips.TipsPresenterImpl.class, new com.lorderel.ui.screens.tips.TipsPresenterImpl$$ViewStateProvider());

        // Keys here are the activity and fragment classes, not their presenters. A lookup with
        // MainActivity.class finds the list holding MainActivity$$PresentersBinder, while a lookup
        // with one of its superclasses finds nothing.
        sPresenterBinders.put(com.lorderel.ui.screens.feeds.add.AddFeedActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.feeds.add.AddFeedActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.classes.archive.ArchiveClassesActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.classes.archive.ArchiveClassesActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.category.CategoryActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.category.CategoryActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.classes.find.ClassesFragment.class, Arrays.<Object>asList(new com.lorderel.ui.screens.classes.find.ClassesFragment$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.favorites.all.FavoritesAllActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.favorites.all.FavoritesAllActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.favorites.list.FavoritesTypeActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.favorites.list.FavoritesTypeActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.feeds.feed.FeedActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.feeds.feed.FeedActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.feedback.FeedbackActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.feedback.FeedbackActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.feeds.FeedsFragment.class, Arrays.<Object>asList(new com.lorderel.ui.screens.feeds.FeedsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.filter.FilterActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.filter.FilterActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.auth.forgot_password.ForgotPasswordActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.help.HelpActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.help.HelpActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.invite.InviteActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.invite.InviteActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.levels.LevelsActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.levels.LevelsActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.live.details.LiveClassActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.live.details.LiveClassActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.live.list.LiveClassesFragment.class, Arrays.<Object>asList(new com.lorderel.ui.screens.live.list.LiveClassesFragment$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.auth.login.LoginActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.auth.login.LoginActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.main.MainActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.main.MainActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.notifications.NotificationsFragment.class, Arrays.<Object>asList(new com.lorderel.ui.screens.notifications.NotificationsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.onboarding.OnboardingActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.onboarding.OnboardingActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.subscriptions.PaymentActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.subscriptions.PaymentActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.player.PlayerActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.player.PlayerActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.user.profile.ProfileActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.user.profile.ProfileActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.user.edit.ProfileEditActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.user.edit.ProfileEditActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.user.promocode.PromocodeActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.user.promocode.PromocodeActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.record.RecordedClassActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.record.RecordedClassActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.auth.reset_password.ResetPasswordActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.auth.reset_password.ResetPasswordActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.search.SearchActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.search.SearchActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.auth.signup.SignUpActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.auth.signup.SignUpActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.splash.SplashActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.splash.SplashActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.live.stream.StreamActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.live.stream.StreamActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.teachers.TeachersActivity.class, Arrays.<Object>asList(new com.lorderel.ui.screens.teachers.TeachersActivity$$PresentersBinder()));
        sPresenterBinders.put(com.lorderel.ui.screens.tips.TipsFragment.class, Arrays.<Object>asList(new com.lorderel.ui.screens.tips.TipsFragment$$PresentersBinder()));

        // The key is the strategy's own class, so getStrategy(AddToEndStrategy.class) returns this
        // same instance to every caller instead of creating one per call.
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    }

    /**
     * Returns the view state built by the provider registered for this exact presenter class. For
     * example, getViewState(MainPresenterImpl.class) asks the MainPresenterImpl$$ViewStateProvider
     * instance, while an unlisted presenter class returns null without calling any provider.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // Casting a null lookup result raises no error, so an unregistered class reaches the null
        // check below.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // Null here means the class was never put into sViewStateProviders. Returning early keeps
        // getViewState from being called on a missing provider.
        if (viewStateProvider == null) {
            return null;
        }
        // Each call goes back to the provider, so what repeated calls for the same class return
        // depends on that provider's getViewState.
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the stored list itself, not a copy, or null when the exact view class is
     * unregistered.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // HashMap accepts a null key, so a null argument returns null here instead of throwing.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns the stored instance, or null on a miss. Nothing is created for an unregistered
     * strategy class.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
