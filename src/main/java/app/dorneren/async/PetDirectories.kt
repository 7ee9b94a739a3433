package app.dorneren.async

import com.renretro.dorneren.App
import java.io.File

/**
 * Where downloaded pet resources are unpacked: files/pets/<petCode>/<skinCode>/..., the same
 * folder the pet animations are read from.
 */
object PetDirectories {
    @JvmField
    val dir: File = File(App.getInstance().filesDir, "pets")
}
