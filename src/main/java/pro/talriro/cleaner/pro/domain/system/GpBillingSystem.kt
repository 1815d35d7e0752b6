/*
 * Billing-specific marker type for ProSystem that adds no members of its own.
 */
package pro.talriro.cleaner.pro.domain.system

interface GpBillingSystem : ProSystem
