// Stand-in for net.gotev.speech (not served by any registry here): the callback of Speech.say and
// Speech.saveTextToAudioFile, called on the main thread.
package net.gotev.speech

interface TextToSpeechCallback {
    fun onStart()
    fun onCompleted()
    fun onError()
}
