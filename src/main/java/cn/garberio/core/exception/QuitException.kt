package cn.garberio.core.exception

import java.io.IOException

/** The backend refused the session (code 401): the user has to sign in again. */
class QuitException(val code: Int, message: String?) : IOException(message)
