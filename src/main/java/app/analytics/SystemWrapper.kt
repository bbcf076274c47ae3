package app.analytics

/** Access to the system's services, handed to the view models that need them. */
class SystemWrapper
