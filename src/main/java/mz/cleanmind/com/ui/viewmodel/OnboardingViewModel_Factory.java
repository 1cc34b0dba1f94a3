/*
 * Builds OnboardingViewModel objects from three providers kept as fields. get pulls one
 * application, one alarm scheduler and one user repository, then hands them to newInstance, which
 * calls the constructor. create only stores the providers, so nothing is resolved until get runs.
 */
package mz.cleanmind.com.ui.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import mz.cleanmind.com.core.data.repository.AndroidAlarmScheduler;
import mz.cleanmind.com.core.domain.repository.UserRepository;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<AndroidAlarmScheduler> alarmSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OnboardingViewModel_Factory(Provider<Application> appProvider,
      Provider<AndroidAlarmScheduler> alarmSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appProvider = appProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Every call asks each provider again, so whether two view models share a scheduler or
    // repository depends on how each provider is scoped.
    return newInstance(appProvider.get(), alarmSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Application> appProvider,
      Provider<AndroidAlarmScheduler> alarmSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OnboardingViewModel_Factory(appProvider, alarmSchedulerProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three objects build the view model directly, skipping the
   * providers.
   */
  public static OnboardingViewModel newInstance(Application app,
      AndroidAlarmScheduler alarmScheduler, UserRepository userRepository) {
    return new OnboardingViewModel(app, alarmScheduler, userRepository);
  }
}
