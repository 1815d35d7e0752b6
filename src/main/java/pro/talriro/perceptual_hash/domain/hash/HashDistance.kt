package pro.talriro.perceptual_hash.domain.hash

/**
 * Number of bits that differ between the two hashes (Hamming distance).
 */
fun hashDistance(hash1: Long, hash2: Long): Int =
    64 - bitCount(((hash1 and hash2).inv() and (hash1 or hash2)).inv())

// Population count of a 64-bit value.
private fun bitCount(mask: Long): Int {
    var x = mask - ((mask ushr 1) and 0x5555555555555555L)
    x = (x and 0x3333333333333333L) + ((x ushr 2) and 0x3333333333333333L)
    x = (x + (x ushr 4)) and 0x0f0f0f0f0f0f0f0fL
    x += x ushr 8
    x += x ushr 16
    x += x ushr 32
    // A count of at most 64 fits in the low 7 bits; higher bytes hold leftover partial sums.
    return (x and 0x7fL).toInt()
}
