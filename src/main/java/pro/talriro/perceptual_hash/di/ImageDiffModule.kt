/*
 * Builds the app-wide ImageDiffCalculator as an ImageDiffCalculatorMultiThreadImpl. Hilt supplies
 * the image loader, the core-count interactor and the PerceptualImageHash bound in
 * PerceptualHashModule. Because of the @Singleton scope, one calculator instance is created and
 * then reused by every consumer.
 */
package pro.talriro.perceptual_hash.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.data.domain.interactor.LoadImage
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculator
import pro.talriro.perceptual_hash.domain.calculator.ImageDiffCalculatorMultiThreadImpl
import pro.talriro.perceptual_hash.domain.hash.PerceptualImageHash

@Module
@InstallIn(SingletonComponent::class)
class ImageDiffModule {
    @Provides
    @Singleton
    fun provideImageDiffCalculator(
        loadImage: LoadImage,
        perceptualImageHash: PerceptualImageHash,
        getNumberOfCores: GetNumberOfCores
    ): ImageDiffCalculator {
        return ImageDiffCalculatorMultiThreadImpl(
            loadImage,
            perceptualImageHash,
            getNumberOfCores = getNumberOfCores
        )
    }

}
