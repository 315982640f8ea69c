package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.listeners.ResourceProvider;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a list of PANs (with their PAN
 * Sequence Numbers) that are on the 'exception' list.
 * 
 * This list is held in a resource file, which is
 * verified on loading.
 */

public final class PanExceptionList extends HashedResourceReader {

    /**
     * This class represents a file of
     * <code>PanEntry</code> objects, parsed from JSON
     */
    final class ExceptionFile {
        @SuppressWarnings("unused")
        private PanEntry EXCEPTION_FILE[];
    }
    
    static PanExceptionList instance = null;
    private List<ByteArrayWrapper> exceptions = new ArrayList<ByteArrayWrapper>();
    
    /**
     * Private constructor used internally to 
     * load the list of exceptions from the JSON resource.
     * 
     * @param provider Data source.
     * @throws LibraryCheckedException 
     */
    private PanExceptionList(ResourceProvider provider) throws LibraryCheckedException {
        super(provider);

        Gson gson = new Gson();
        ExceptionFile file;
        try {
            file = gson.fromJson(this.openReader(ResourceKeys.PAN_EXCEPTIONS),
                    ExceptionFile.class);
        } catch (JsonIOException e) {
            throw new LibraryCheckedException(ExceptionCode.X0132);
        } catch (JsonSyntaxException e) {
            throw new LibraryCheckedException(ExceptionCode.X0133);
        }
        loadExceptions(file.EXCEPTION_FILE);
        verifyChecksum(ResourceKeys.PAN_EXCEPTIONS);
    }
    
    /**
     * Parse the array of pan entry objects into a list
     * 
     * @param entries <code>PanEntry</code> array
     */
    private final void loadExceptions(PanEntry[] entries) {
        StringBuffer data = new StringBuffer();
        for (PanEntry entry : entries) {
          data.append(entry.getPan());
          data.append(entry.getPanSeqNumber());
          exceptions.add(new ByteArrayWrapper(data.toString()));
          data.delete(0, data.length());
        }
    }
    
    /**
     * Get the singleton instance of the PanExceptionList.
     * 
     * @return the singleton object instance
     * @throws LibraryCheckedException 
     *                 if the List has not yet been initialised.
     */
    final public static PanExceptionList getInstance() throws LibraryCheckedException {
        if (instance == null) {
            throw new LibraryCheckedException(
                    ExceptionCode.XCA00);
        }
        return instance;
    }
  
    /**
     * Initialise this component with a <code>ResourceProvider</code> 
     * instance.
     * @param provider the <code>ResourceProvider</code>   
     * @throws LibraryCheckedException 
     */
    final public static void init(ResourceProvider provider) throws LibraryCheckedException {
        if (instance == null) {
            instance = new PanExceptionList(provider);
        }    
    }
    
    /**
     * Check if a PAN is on the exception list.
     * 
     * @param pan the PAN to be checked
     * @param panSeqNumber the PAN Sequence Number to be checked
     * @return true if the card is an exception
     */
    final public boolean isException(byte[] pan, byte[] panSeqNumber) {
        ByteArrayWrapper panData = new ByteArrayWrapper(pan);
        if (panSeqNumber != null) {
            panData.append(panSeqNumber);
        }
        return exceptions.contains(panData);
    }
}
