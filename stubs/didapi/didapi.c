/*
 * STAND-IN for Planmeca's Didapi driver library (Didapi.dll / Didapi_64.dll / libDidapi.dylib),
 * which drives the imaging devices and can't be had here. Built to libDidapi.so by the Maven
 * build (target/didapi) and loaded by UI.BasePage through JNA (-Djna.library.path).
 * It answers only the two calls the configuration program makes: the library version, and
 * the log filter, which really reads a Didapi log and keeps the lines of the chosen levels.
 */
#include <stdio.h>
#include <string.h>
#include <ctype.h>

#define DIDAPI_OK 1
#define DIDAPI_SOURCE_NOT_OPENED 2
#define DIDAPI_DESTINATION_NOT_OPENED 3

/* log levels 1..5, as the configuration program's filter tips name them */
static const char *levels[] = { "FATAL", "ERROR", "WARNING", "NOTE", "INFO" };

const char *DIDAPI_GetVersion(void)
{
    return "5.2.0.R";
}

/* level of the line: the first level word standing alone in it, 0 when there is none */
static int line_level(const char *line)
{
    for (const char *p = line; *p; p++) {
        if (p != line && (isalnum((unsigned char)p[-1]) || p[-1] == '_'))
            continue;
        for (int i = 0; i < 5; i++) {
            size_t n = strlen(levels[i]);
            if (strncmp(p, levels[i], n) == 0 && !isalnum((unsigned char)p[n]) && p[n] != '_')
                return i + 1;
        }
    }
    return 0;
}

/* copies the lines of level 1..maxLevel of sourceLog to filteredLog */
short DIDAPI_FilterLog(const char *sourceLog, const char *filteredLog, int maxLevel)
{
    char line[8192];
    FILE *in = fopen(sourceLog, "r");
    if (in == NULL)
        return DIDAPI_SOURCE_NOT_OPENED;
    FILE *out = fopen(filteredLog, "w");
    if (out == NULL) {
        fclose(in);
        return DIDAPI_DESTINATION_NOT_OPENED;
    }
    while (fgets(line, sizeof line, in) != NULL) {
        int level = line_level(line);
        if (level >= 1 && level <= maxLevel)
            fputs(line, out);
    }
    fclose(in);
    return fclose(out) == 0 ? DIDAPI_OK : DIDAPI_DESTINATION_NOT_OPENED;
}
