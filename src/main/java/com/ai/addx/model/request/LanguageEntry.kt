/*
 * Request entry whose targetLanguage is taken from the constructor argument.
 */
package com.ai.addx.model.request

class LanguageEntry(language:String) : BaseEntry() {
    var targetLanguage: String = ""

    init {
        targetLanguage = language
    }
}
