// Stand-in for the lock that BaseActivity holds: a flag guarded by the object's monitor.
package l.a.a

class a {
    @Volatile
    var a = false
}
