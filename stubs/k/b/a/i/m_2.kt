// Stand-in for the VPN engine's rules (ACL) files: a rules file by name, kept under a no-backup folder.
package k.b.a.i

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

class m_2 {
    companion object a_3 {
        /** The rules file under context's no-backup folder. */
        fun a(name: String, context: Context): File = File(context.noBackupFilesDir, "$name.acl")

        /** The rules file in the device-protected storage. */
        fun a(name: String): File = a(name, Core.d())
    }
}
