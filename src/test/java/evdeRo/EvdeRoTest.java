/*
 * Tests drive the EvdeRo component through main, its constructors, each calling form of its three
 * functions, disposal and RMI export. The runtime underneath writes each input back at the same
 * output position and fills positions without an input with an empty double[], so every expected
 * output here is derived from the inputs passed. Each test disposes the components it creates,
 * since a disposed runtime refuses every later call.
 */
package evdeRo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EvdeRoTest {

    /**
     * The runtime writes this for an output position with no matching input; assertArrayEquals
     * compares it by content.
     */
    private static final double[] EMPTY = new double[0];

    /** Runs main, returning what it printed to standard output and standard error. */
    private static String[] runMain(String... args) {
        // The real streams are kept so the finally block restores them even when main throws;
        // otherwise later tests would print into these buffers.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBytes, true));
        System.setErr(new PrintStream(errBytes, true));
        try {
            EvdeRo.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] { outBytes.toString(), errBytes.toString() };
    }

    @Test
    void mainRunsDynamicNetworkInferenceOnTheArguments() {
        // main passes its arguments as inputs and asks for no outputs, then prints the call; trim
        // drops the line separator that println adds.
        assertEquals("dynamic_network_inference(net.csv, 3)", runMain("net.csv", "3")[0].trim());
    }

    @Test
    void mainPrintsAFailureAndReturns() {
        // Eight inputs exceed the function's input limit, and the test expects main to report the
        // MWException on standard error and still return normally.
        String[] printed = runMain("1", "2", "3", "4", "5", "6", "7", "8");
        assertEquals("", printed[0]);
        assertTrue(printed[1].contains("MWException: Too many input arguments to dynamic_network_inference"));
    }

    @Test
    void componentsAreCreatedFromACtfDirectoryOrOptions(@TempDir Path ctf) throws MWException {
        String path = ctf.toString();
        EvdeRo byPath = new EvdeRo(path);
        EvdeRo byOptions = new EvdeRo(new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path)));
        assertArrayEquals(new Object[] { "x" }, byPath.dynamic_network_inference(1, "x"));
        assertArrayEquals(new Object[] { "x" }, byOptions.dynamic_network_inference(1, "x"));
        byPath.dispose();
        byOptions.dispose();

        // A path that does not exist makes the runtime constructor throw a message that names the
        // directory.
        String missing = new File(path, "missing").getPath();
        MWException e = assertThrows(MWException.class, () -> new EvdeRo(missing));
        assertTrue(e.getMessage().contains(missing));
    }

    @Test
    void dynamicNetworkInferenceAnswersThroughEachForm() throws MWException {
        EvdeRo evdeRo = new EvdeRo();
        // Three outputs from two inputs give out[0] = "net.csv", out[1] = 3 and out[2] = an empty
        // array.
        Object[] out = evdeRo.dynamic_network_inference(3, "net.csv", 3);
        assertEquals("net.csv", out[0]);
        assertEquals(3, out[1]);
        assertArrayEquals(EMPTY, (double[]) out[2]);

        // The list's size of two sets the number of outputs, so only the first two of the three
        // inputs come back.
        List listOut = new ArrayList(Arrays.asList(null, null));
        evdeRo.dynamic_network_inference(listOut, Arrays.asList("a", "b", "c"));
        assertEquals(Arrays.asList("a", "b"), listOut);
        evdeRo.dispose();
    }

    @Test
    void dynamicNetworkInferenceCliTakesVarargin() throws MWException {
        EvdeRo evdeRo = new EvdeRo();
        Object[] in = { "net.csv", 1, 2, 3, 4, 5 };
        // The CLI function takes varargin, so six inputs are accepted; four outputs return the
        // first four inputs.
        assertArrayEquals(new Object[] { "net.csv", 1, 2, 3 }, evdeRo.dynamic_network_inference_cli(4, in));

        // The array's length of two sets the number of outputs.
        Object[] arrayOut = new Object[2];
        evdeRo.dynamic_network_inference_cli(arrayOut, in);
        assertArrayEquals(new Object[] { "net.csv", 1 }, arrayOut);
        evdeRo.dispose();
    }

    @Test
    void getResultFromFileTakesNoInputs() throws MWException {
        EvdeRo evdeRo = new EvdeRo();
        Object[] out = evdeRo.getResultFromFile(2);
        assertArrayEquals(EMPTY, (double[]) out[0]);
        assertArrayEquals(EMPTY, (double[]) out[1]);
        evdeRo.dispose();
    }

    @Test
    void callsBeyondTheSignatureAreRefused() throws MWException {
        EvdeRo evdeRo = new EvdeRo();
        // Four outputs exceed what dynamic_network_inference allows, while three were accepted
        // above.
        assertThrows(MWException.class, () -> evdeRo.dynamic_network_inference(4));
        assertThrows(MWException.class, () -> evdeRo.dynamic_network_inference(1, 1, 2, 3, 4, 5, 6, 7, 8));
        assertThrows(MWException.class, () -> evdeRo.dynamic_network_inference_cli(new Object[5], new Object[0]));
        // getResultFromFile takes no inputs, so a single input is refused.
        assertThrows(MWException.class, () -> evdeRo.getResultFromFile(new Object[1], new Object[] { "x" }));
        evdeRo.dispose();
    }

    @Test
    void disposingOneComponentLeavesTheOthersWorking() throws MWException {
        EvdeRo disposed = new EvdeRo(), other = new EvdeRo();
        disposed.dispose();
        // A call on the disposed component fails while the other component keeps working.
        assertThrows(MWException.class, () -> disposed.getResultFromFile(1));
        assertEquals(1, other.getResultFromFile(1).length);
        other.dispose();
    }

    @Test
    void disposeAllInstancesDisposesEveryLiveComponent() throws MWException {
        EvdeRo first = new EvdeRo(), second = new EvdeRo();
        EvdeRo.disposeAllInstances();
        assertThrows(MWException.class, () -> first.getResultFromFile(1));
        assertThrows(MWException.class, () -> second.getResultFromFile(1));
    }

    @Test
    void componentIsServedOverRmi() throws Exception {
        // The host name is set before export, so the RMI reference for the exported object points
        // at this machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        EvdeRo evdeRo = new EvdeRo();
        // Port 0 lets RMI pick a free port; the cast succeeds only because EvdeRo implements
        // EvdeRoRemote.
        EvdeRoRemote remote = (EvdeRoRemote) UnicastRemoteObject.exportObject(evdeRo, 0);
        try {
            Object[] out = remote.dynamic_network_inference_cli(2, "net.csv", 3);
            assertArrayEquals(new Object[] { "net.csv", 3 }, out);
            // dispose sent through the proxy reaches the local object, so the direct call after it
            // fails.
            remote.dispose();
            assertThrows(MWException.class, () -> evdeRo.getResultFromFile(1));
        } finally {
            // Forced unexport frees the object even if a call is still running, whether or not the
            // assertions passed.
            UnicastRemoteObject.unexportObject(evdeRo, true);
        }
    }
}
