package com.evrinex.autocad.engine

import android.os.ConditionVariable
import android.util.Log
import android.util.SparseArray
import android.view.Surface

import androidx.annotation.Keep

/**
 * Responsible for keeping track of the current surface as well as managing the life of the surface.
 */
@Keep
class DeviceSurfaceManager {

    @Keep
    companion object {

        /**
         * This is the handle that is used to refer to the surface that is currently available (the latest one added).
         */
        private var handle: Int = 0
        private var isDummySurface = false

        /**
         * The Surface map, contains all the surfaces added so far.
         */
        private var surfaces = SparseArray<Surface>()

        /**
         * Condition variable.
         *
         * Used to make sure that callers block until a valid surface is provided.
         */
        private val waitOnNewSurface = ConditionVariable()

        /**
         * Updates the map with the surface passed, increase the handle and opens the condition variable.
         *
         * @param surface Surface to be updated in the map.
         *
         * @return Number, _handle_, that is the key for the surface just added.
         */
        @Synchronized
        fun updateSurface(surface: Surface): Long {
            // Pre-increment means the first handle is 1, and handles are never reused. Older
            // surfaces stay in the map until destroySurface removes them.
            surfaces.put(++handle, surface)
            // Releases callers blocked in getHandle or getSurface.
            waitOnNewSurface.open()
            isDummySurface = false
            return handle.toLong()
        }

        fun updateDummySurface(isDummy: Boolean = true) {
            isDummySurface = isDummy
        }

        /**
         * Gets the current handle, the key for the current surface.
         *
         * @return Number, _handle_, key used for accessing the current surface.
         */
        @JvmStatic
        fun getHandle(): Long {
            // Send a valid handle or wait for one to be added.
            waitOnNewSurface.block()
            synchronized(this) {
                if (surfaces.indexOfKey(handle) < 0) Log.e(
                    "DeviceSurfaceManager",
                    "current handle : $handle not found, surface was destoroyed but never replaced"
                )
                return handle.toLong()
            }
        }

        /**
         * Removes the surface from the map and resets the block if the map is empty.
         *
         * @param surface The surface in the map that will get ridden of.
         */
        @Synchronized
        fun destroySurface(surface: Surface) {
            // Remove the surface for the map
            surfaces.indexOfValue(surface).let {
                // Not found (-1) removes nothing. The empty check below still runs.
                if (it >= 0) surfaces.removeAt(it)
                // Closes only once no surface at all is left. Later getters then block until the
                // next updateSurface.
                if (surfaces.size() == 0) waitOnNewSurface.close()
            }
        }

        /**
         * Provides the current surface from the map.
         *
         * @return The _Surface_ object corresponding to the current handle.
         */
        @JvmStatic
        fun getSurface(): Surface? {
            // Send a valid surface or wait for one to be added.
            waitOnNewSurface.block()
            // The current handle's surface can be destroyed while older ones remain. The gate
            // stays open, so this only logs.
            synchronized(this) {
                if (surfaces.indexOfKey(handle) < 0) Log.e(
                    "DeviceSurfaceManager",
                    "current handle : $handle not found, surface was destoroyed but never replaced"
                )
                // Null when that current surface was already destroyed.
                return surfaces[handle]
            }
        }

        @JvmStatic
        fun isDummySurface() = isDummySurface

        /**
         * True before any surface (0) and for the first one (1).
         */
        fun isInitialSurface() = handle < 2
    }
}
