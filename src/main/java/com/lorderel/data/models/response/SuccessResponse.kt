/*
 * Has no payload of its own, so it carries only the success flag it inherits from Response.
 */
package com.lorderel.data.models.response

class SuccessResponse : Response()
