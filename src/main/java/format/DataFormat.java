package format;

/**
 * How the bytes of one characteristic field are encoded.
 */
public enum DataFormat {
    INT8,
    UINT8,
    INT16,
    UINT16,
    INT32,
    UINT32,
    ASCII
}
