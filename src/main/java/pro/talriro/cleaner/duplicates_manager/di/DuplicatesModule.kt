/*
 * Hilt module in the singleton component that supplies ContactsCalculator as one shared
 * ContactsCalculatorImpl, created on first injection and reused by every consumer afterwards.
 */
package pro.talriro.cleaner.duplicates_manager.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculator
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculatorImpl

@Module
@InstallIn(SingletonComponent::class)
class DuplicatesModule {

    @Singleton
    @Provides
    fun provideProcessRepository(): ContactsCalculator = ContactsCalculatorImpl()

}
