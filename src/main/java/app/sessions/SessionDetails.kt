package app.sessions

/** The session stored on the device; no id until one is stored. */
class SessionDetails(val sessionId: String?)
