package app.files

/** A delete that ended with nothing removed. */
class DeleteFinished
