/*
 * Tells Hilt which class to build whenever an app-wide component asks for one of the four
 * repository interfaces. Dagger creates each implementation through its own injectable constructor
 * and hands it out under the interface type.
 */
package mz.cleanmind.com.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import mz.cleanmind.com.core.data.repository.AuthRepositoryImpl;
import mz.cleanmind.com.core.data.repository.NotificationRepositoryImpl;
import mz.cleanmind.com.core.data.repository.PaymentRepositoryImpl;
import mz.cleanmind.com.core.data.repository.UserRepositoryImpl;
import mz.cleanmind.com.core.domain.repository.AuthRepository;
import mz.cleanmind.com.core.domain.repository.NotificationRepository;
import mz.cleanmind.com.core.domain.repository.PaymentRepository;
import mz.cleanmind.com.core.domain.repository.UserRepository;

/**
 * Binds each repository interface to its implementation.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {
  /**
   * No scope is set on these bindings, so whether one instance is shared depends on each
   * implementation class's own annotations.
   */
  @Binds
  abstract AuthRepository bindAuthRepository(AuthRepositoryImpl repository);

  @Binds
  abstract UserRepository bindUserRepository(UserRepositoryImpl repository);

  @Binds
  abstract PaymentRepository bindPaymentRepository(PaymentRepositoryImpl repository);

  @Binds
  abstract NotificationRepository bindNotificationRepository(NotificationRepositoryImpl repository);
}
