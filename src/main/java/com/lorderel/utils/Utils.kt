/*
 * Holds a file upload size limit.
 */
package com.lorderel.utils

object Utils {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    val MAX_FILE_SIZE_FOR_UPLOADING = 10 * 1024 * 1024L  // 10 MB

}
