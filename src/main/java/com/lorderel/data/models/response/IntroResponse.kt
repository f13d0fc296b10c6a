package com.lorderel.data.models.response

/**
 * Wraps the intro video url in a nested result object.
 */
data class IntroResponse(val result: Result) : Response() {
    /**
     * The url sits one level down and is read as result.url.
     */
    data class Result(
        val url: String
    )
}
