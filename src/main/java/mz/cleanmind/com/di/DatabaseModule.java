package mz.cleanmind.com.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The component lists this module for the local database. Nothing injects PredictorDatabase or
 * HistoryDao, so it provides nothing.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class DatabaseModule {
}
