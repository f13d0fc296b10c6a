/*
 * Models a reply whose result holds the list of instructors.
 */
package com.lorderel.data.models.response

import com.lorderel.data.models.Instructor

data class InstructorResponse(val result: Result) : Response() {
    data class Result(val instructors: List<Instructor>)
}
