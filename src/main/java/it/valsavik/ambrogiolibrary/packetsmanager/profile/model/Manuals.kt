package it.valsavik.ambrogiolibrary.packetsmanager.profile.model

/**
 * @param id             Id of the manual.
 * @param programIds     String ids of the Programs related or linked to the document.
 * @param lang   Language of the document.
 * @param file The file of the document.
 * @param title Title of the document.
 * @param description Description of the document.
 * @param image Image of the document.
 */
data class Manuals(
    var id: Long? = null,
    var programIds: String? = null,
    var lang: String = "",
    var file: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: String? = null
) {
    /**
     * Secondary constructor takes the file first and the language second, the reverse of the
     * primary order; every other field stays null.
     */
    constructor(file_: String, lang_: String) : this(null, null, lang_,   file_, null, null, null)
}
