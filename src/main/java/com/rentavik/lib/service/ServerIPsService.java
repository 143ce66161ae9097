package com.rentavik.lib.service;

import android.content.Context;

import com.rentavik.lib.network.request.IRequestCallback;
import com.rentavik.lib.network.request.RequestManager;
import com.rentavik.lib.util.Constants;
import com.rentavik.lib.util.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Service implementation for maintaining the list of IPv4 addresses of rentavik
 * ad servers.<br/><br/>
 * The list is downloaded from the ad server, cached in a file for a day and used
 * as a fallback after the primary host.
 *
 */
public class ServerIPsService implements IServerListService {

    /**
     * Log tag shared by every message from this service.
     */
    private static final String TAG = "ServerIPsService";
    /**
     * Name of the cache file in app-private storage. openFileOutput, openFileInput and
     * getFileStreamPath must all use the same name.
     */
    private static final String FILE_NAME = "ServerIPsList";

    /**
     * One shared empty list, returned as-is by readList, parseList and the stale branch of
     * getDefaultServerList. Adding to it would change every later empty result.
     */
    @SuppressWarnings("unchecked")
    private static final LinkedList<String> EMPTY_LINKED_LIST = new LinkedList();
    private static final Logger LOG = Logger.getInstance();
    private static final ServerIPsService INSTANCE = new ServerIPsService();
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<LinkedList<String>>(){}.getType();
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms. This fits in int arithmetic before widening to long.
     */
    private static final long MILLISEC_IN_DAY = 1000 * 60 * 60 * 24;

    private File cacheFile;
    private WeakReference<Context> context;
    /**
     * Set just before an IP list request is sent and cleared when saveIPsToFile ends or the request
     * fails. While it is set, a stale check does not send a second request.
     */
    volatile boolean requestingNewIpList;

    /**
     * Soft references let the lists be dropped under memory pressure. Readers rebuild or reload a
     * list when get() returns null.
     */
    private static SoftReference<LinkedList<String>> dynamicServers;
    private static SoftReference<LinkedList<String>> defaultServers;

    /**
     * Private constructor to comply with singleton pattern
     */
    private ServerIPsService() {
        // Fills defaultServers during static init, so getDynamicServerList never sees a null
        // reference field.
        createDefaultServerList();
    }

    private static LinkedList<String> createDefaultServerList() {
        LinkedList<String> list = new LinkedList<String>();
        list.add(Constants.SECONDARY_HOST1);
        list.add(Constants.SECONDARY_HOST2);
        list.add(Constants.SECONDARY_HOST3);
        // Host order is randomized, so fallback attempts do not always begin with the same
        // secondary host.
        Collections.shuffle(list);
        defaultServers = new SoftReference<LinkedList<String>>(list);
        return list;
    }

    /**
     * @return Singleton instance of {@link ServerIPsService}
     */
    public static ServerIPsService getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the list of ip address to the cache file in JSON format
     *
     * @param listOfServers
     *            to save
     */
    private synchronized void saveIPsToFile(String listOfServers) {
        boolean loggable = LOG.isLoggable();
        try {
            // An empty body or "[]" is not written, so an existing cache file keeps its earlier
            // list.
            if (!"".equals(listOfServers) && !listOfServers.equals("[]")) {
                Context ctxt;
                if (context != null && (ctxt = context.get()) != null) {
                    FileOutputStream fos = ctxt.openFileOutput(FILE_NAME,
                            Context.MODE_PRIVATE);
                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                    osw.write(listOfServers);
                    osw.flush();
                    osw.close();
                    // Pointing cacheFile at the new file makes the next freshness check measure
                    // age from this write.
                    cacheFile = ctxt.getFileStreamPath(FILE_NAME);
                }
                else if (loggable) {
                    LOG.logInfo(TAG,
                    "Can't save ip addresses with null context passed. Call updateList first!");
                }
            }
            else if (loggable) {
                LOG.logInfo(TAG, "Can't save ip addresses because of the servers list is empty!");
            }
        } catch (IOException e) {
            if (loggable) {
                LOG.logThrowable(TAG, e);
            }
        }
        // Cleared on every path, including skipped writes and IOException, so a later stale check
        // can request again.
        requestingNewIpList = false;
    }

    /**
     * Deserializes the list of ip address from json to list of IPv4
     * addresses
     * @return list of strings, representing burtsly server IPv4 addresses.
     *
     */
    private synchronized LinkedList<String> readList() {
        LinkedList<String> list;
        boolean loggable = LOG.isLoggable();
        try {
            if (context != null) {
                Context ctxt = context.get();
                if (ctxt != null) {
                    FileInputStream fIn = ctxt.openFileInput(FILE_NAME);
                    InputStreamReader isr = new InputStreamReader(fIn);
                    char[] inputBuffer = new char[1024];
                    StringBuilder sb = new StringBuilder();
                    int count;
                    while ((count = isr.read(inputBuffer)) != -1) {
                        sb.append(inputBuffer, 0, count);
                    }
                    String readString = sb.toString();
                    return parseList(readString);
                }
            }
            if (loggable) {
                LOG.logInfo(TAG,
                        "Can't read list of addresses with null context passed. Call updateList first!");
            }
            list = EMPTY_LINKED_LIST;
        } catch (IOException e) {
            // A missing file arrives here as FileNotFoundException, a subclass of IOException.
            if (loggable) {
                LOG.logDebug(TAG, "IP cache file not found. It might has not been created yet. "
                        + "It will be automatically created with new reuqest to Rentavik server.");
            }
            list = EMPTY_LINKED_LIST;
        }
        return list;
    }

    /**
     * That method is used for passing context to service class for performing cache file check
     * or requesting new ip list if the cache file is stale. Must be called upon service creation
     *
     * @param context is instance of {@link Context}
     */
    public synchronized void updateList(Context context) {
        // A null context is ignored and any earlier stored context is kept.
        if (context != null) {
            this.context = new WeakReference<Context>(context);
            checkFileActuality();
        }
        else if (LOG.isLoggable()) {
            LOG.logInfo(TAG, "Can't run server list update with null context.");
        }
    }

    /**
     * Checks the actuality of cache file and perform request for actual ip list if
     * it is stale
     *
     * @return returns true if cache file is actual and not request has been performed.
     */
    private boolean checkFileActuality() {
        boolean result = false;
        // Does nothing until updateList has stored a context.
        Context ctxt = context != null ? context.get() : null;
        if (ctxt != null) {
            // Only sets cacheFile when the file exists and never clears it.
            readCacheFile(ctxt);
            long creationDate;
            if (cacheFile != null) {
                creationDate = cacheFile.lastModified();
            }
            else {
                // No file means expiration falls one day after the epoch, which has always passed,
                // so a download is requested.
                creationDate = 0;
            }
            long expirationDate = creationDate + (MILLISEC_IN_DAY);
            boolean loggable = LOG.isLoggable();
            // Example: a file modified at time T stays fresh until T + 86,400,000 ms.
            if (System.currentTimeMillis() > expirationDate) {
                if (!requestingNewIpList) {
                    if (loggable) {
                        LOG.logInfo(TAG, "Ip cache file is stale. Downloading actual...");
                    }
                    requestingNewIpList = true;
                    RequestManager.makeIpListRequest(createRequestTO());
                }
                else {
                    if (loggable) {
                        LOG.logDebug(TAG, "Request of default Burslty servers is in progress...");
                        return false;
                    }
                }
            }
            else {
                result = true;
                if (loggable) {
                    LOG.logInfo(TAG, "Ip cache file is actual. Expiration date is: " +
                            new Date(expirationDate));
                }
            }
        }

        return result;
    }

    /**
     * Remembers the rentavik ip cache file if it exists.
     * @param ctxt
     */
    private void readCacheFile(Context ctxt) {
        File cache = ctxt.getFileStreamPath(FILE_NAME);
        if (cache.exists()) {
            cacheFile = cache;
        }
    }

    /**
     * Creates request data object for sending http call to burtly for getting list of ip addresses
     *
     * @return an instance of {@link RequestManager.RequestDataObject} that used to execute http calls.
     *
     */
    private RequestManager.RequestDataObject<String> createRequestTO() {
        // The callback holds the service weakly, so a pending request does not keep it reachable.
        return new RequestManager.RequestDataObject<String>(Constants.AD_SERVER_URI, null, "IP list request",
                new IpListCallbackImpl(this), String.class);
    }

    @Override
    public synchronized List<String> getDynamicServerList() {
        boolean loggable = LOG.isLoggable();
        if (loggable) {
            LOG.logDebug(TAG, "Retrieving dynamic Burslty servers...");
        }
        // Returns a copy of the built-in secondary hosts, shuffled again on each call. Callers get
        // a copy and never the cached list itself.
        LinkedList<String> result = defaultServers.get();
        if (result == null) {
            result = createDefaultServerList();
            if (loggable) {
                LOG.logDebug(TAG, "Retrieved " + result);
            }
            // A freshly built list is already shuffled, so it is only copied.
            result = new LinkedList<String>(result);
        }
        else {
            Collections.shuffle(result);
            if (loggable) {
                LOG.logDebug(TAG, "Retrieved " + result);
            }
            result = new LinkedList<String>(result);
        }
        return result;
    }

    @Override
    public synchronized List<String> getDefaultServerList() {
        boolean loggable = LOG.isLoggable();
        if (loggable) {
            LOG.logDebug(TAG, "Retrieving default Burslty servers...");
        }
        LinkedList<String> result;

        if (dynamicServers == null || dynamicServers.get() == null) {
            // Drops a cleared soft reference so a reload starts from the file.
            dynamicServers = null;
            result = readList();
            if (!result.isEmpty()) {
                if (loggable) {
                    LOG.logDebug(TAG, "Retrieved " + result + " from cache ip file.");
                }
                dynamicServers = new SoftReference<LinkedList<String>>(result);
            } else {
                // The file was empty or unreadable, so this may start a download for next time.
                checkFileActuality();
                if (loggable) {
                    LOG.logDebug(TAG, "Retrieved " + EMPTY_LINKED_LIST + " because of stale ip file.");
                }
            }
            // Copy before shuffle and addFirst. This keeps the soft-referenced list, and the
            // shared empty list, free of the primary host.
            result = new LinkedList<String>(result);
            Collections.shuffle(result);
            result.addFirst(Constants.PRIMARY_HOST);
        }
        else {
            // Without a live context the cached list is served as-is. Otherwise it is served only
            // while the file is fresh, and a stale file may trigger a download here.
            if (!(context.get() != null) || checkFileActuality()) {
                result = dynamicServers.get();
                if (loggable) {
                    LOG.logDebug(TAG, "Retrieved " + result + " from ip file cache.");
                }
                if (result == null) {
                    result = new LinkedList<String>();
                }
                result = new LinkedList<String>(result);
                Collections.shuffle(result);
                result.addFirst(Constants.PRIMARY_HOST);
            }
            else {
                // Stale cache: the reference is dropped and an empty list is returned, with no
                // primary host.
                dynamicServers = null;
                result = EMPTY_LINKED_LIST;
                if (loggable) {
                    LOG.logDebug(TAG, "Retrieved " + result + " because of stale ip file.");
                }
            }
        }
        return result;
    }

    /**
     * Parses json serialized list of ip addresses into list of IPv4 addresses.
     *
     * @param list
     *            is json serialized list of ip address to parse
     * @return list of IPv4 addresses.
     */
    private static LinkedList<String> parseList(String list) {
        LinkedList<String> parsedList;
        try {
            // Any exception from Gson is caught below and turned into the shared empty list.
            parsedList = GSON.fromJson(list, LIST_TYPE);
        } catch (Exception e) {
            if (LOG.isLoggable()) {
                LOG.logInfo(TAG, "Error while deserealizing list of server ip's: " + e);
            }
            parsedList = EMPTY_LINKED_LIST;
        }
        return parsedList;
    }

    /**
     * Static inner class to avoid class leak
     *
     */
    private static class IpListCallbackImpl implements IRequestCallback<String> {
        /**
         * Weak, so an outstanding request never holds the service.
         */
        private final WeakReference<ServerIPsService> ipService;

        /**
         * Constructor that ensures valid point to the callback execution.
         *
         * @param ipService
         */
        private IpListCallbackImpl(ServerIPsService ipService) {
            this.ipService = new WeakReference<ServerIPsService>(ipService);
        }

        /*
         * (non-Javadoc)
         *
         * @see com.rentavik.lib.network.request.IRequestCallback#onFail(java.lang.Object)
         */
        @Override
        public void onFail(String result) {
            if (LOG.isLoggable()) {
                LOG.logWarning(TAG, "Could not sownload server ip list. Using default.");
            }
            ServerIPsService ipSrvs = ipService.get();
            if (ipSrvs != null) {
                ipSrvs.requestingNewIpList = false;
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * com.rentavik.lib.network.request.IRequestCallback#onSuccess(java.lang.Object)
         */
        @Override
        public void onSuccess(String result) {
            ServerIPsService ipSrvs = ipService.get();
            if (ipSrvs != null) {
                ipSrvs.saveIPsToFile(result);
            }
        }

        /*
         * (non-Javadoc)
         *
         * @see com.rentavik.lib.network.request.IRequestCallback#preExecute()
         */
        @Override
        public void preExecute() {
        }
    }
}
