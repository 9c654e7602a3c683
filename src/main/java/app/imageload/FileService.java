package app.imageload;

/**
 * Shared marker instance held by ThumbnailStreamOpener.
 */
public class FileService
{
}
