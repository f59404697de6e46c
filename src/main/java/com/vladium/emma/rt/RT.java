package com.vladium.emma.rt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * EMMA-compatible entry point that writes the JaCoCo agent's execution data.
 */
@Deprecated
public final class RT
{
    /**
     * Cached probe array for this class; null until the first $jacocoInit call fills it.
     */
    private static transient boolean[] $jacocoData;

    /**
     * Persists runtime coverage data to a local file.
     *
     * @param file a non-null destination file spec
     */
    public static void dumpCoverageData (File file, boolean append, boolean reset) throws IOException
    {
        boolean[] probes = $jacocoInit ();
        // Opened before the try, so a failure to open propagates with nothing to close; append
        // chooses between extending and truncating the file.
        OutputStream out = new FileOutputStream (file, append);
        try
        {
            probes[1] = true;
            // Passing false leaves the agent's collected data in place after the snapshot.
            out.write (org.jacoco.agent.rt.RT.getAgent ().getExecutionData (false));
        }
        catch (Throwable e)
        {
            // The stream is closed before the original throwable is rethrown.
            out.close ();
            probes[3] = true;
            throw e;
        }
        probes[2] = true;
        out.close ();
        probes[4] = true;
    }

    /**
     * Persists runtime coverage data to a local file.
     *
     * @param file a non-null destination file spec
     */
    public synchronized static void dumpCoverageData (File file, boolean reset) throws IOException
    {
        boolean[] probes = $jacocoInit ();
        // Always appends, so repeated dumps add to the same file.
        dumpCoverageData (file, true, reset);
        probes[5] = true;
    }

// private: ....................................................................

    private RT ()
    {
        boolean[] probes = $jacocoInit ();
        probes[0] = true;
    }

    // Lazily fetches and caches this class's coverage probe array
    private static boolean[] $jacocoInit ()
    {
        boolean[] probes = $jacocoData;
        if (probes == null)
        {
            // Six slots cover probe indices 0 through 5 used in this class.
            probes = Offline.getProbes (-4917407462891545362L, "com/vladium/emma/rt/RT", 6);
            $jacocoData = probes;
        }
        return probes;
    }

}
