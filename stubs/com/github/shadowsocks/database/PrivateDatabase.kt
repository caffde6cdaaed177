// Stand-in for the VPN engine's profile database: one profile DAO, kept in memory.
package com.github.shadowsocks.database

import k.b.a.l.t

class PrivateDatabase {
    companion object {
        private val profileDao = t()

        fun a(): t = profileDao
    }
}
