/*
 * Binds PerceptualImageHash to one PerceptualImageHashImpl built on the DctAlgorithm2D that
 * DctModule provides, so hashing runs on DctAlgorithm2DFast and its precomputed tables.
 */
package pro.talriro.perceptual_hash.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.dct.domain.DctAlgorithm2D
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHashImpl

@Module
@InstallIn(SingletonComponent::class)
class PerceptualHashModule {
    @Provides
    @Singleton
    fun providePerceptualImageHash(
        dctAlgorithm: DctAlgorithm2D
    ): PerceptualImageHash = PerceptualImageHashImpl(dctAlgorithm)
}
