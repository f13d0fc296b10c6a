/*
 * Response wrapper whose result field holds a single Dictionary.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Dictionary

data class DictionaryResponse(val result: Dictionary) : Response()
