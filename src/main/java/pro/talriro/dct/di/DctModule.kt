/*
 * Binds DctAlgorithm2D to a single app-wide DctAlgorithm2DFast, so its cosine tables are built
 * once and shared by every injection site.
 */
package pro.talriro.dct.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.dct.domain.DctAlgorithm2D
import pro.talriro.dct.domain.DctAlgorithm2DFast

@Module
@InstallIn(SingletonComponent::class)
class DctModule {
    @Provides
    @Singleton
    fun provideDctAlgorithm2D(): DctAlgorithm2D = DctAlgorithm2DFast()

}
